package com.belredor;

interface ICardInListener {
    void CardInStatusChange(boolean isOpen);
}
