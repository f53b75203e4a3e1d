/*
 * Adapts a plain CardInListener to the ICardInListener.Stub binder type, so each card-in status
 * change it receives is forwarded to the wrapped listener when that listener is non-null.
 */
package com.belredor;

public class CardInListenerCallback extends ICardInListener.Stub {
    private static final String TAG = "CardInListener";
    private CardInListener listener;

    public CardInListenerCallback(CardInListener listener) {
        this.listener = listener;
    }

    @Override
    public void CardInStatusChange(boolean isOpen) {
        if (listener != null) {
            listener.CardInStatusChange(isOpen);
        }
    }
}
