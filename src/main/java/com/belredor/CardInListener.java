package com.belredor;

/**
 * 回调接口
 */
public interface CardInListener {
    /**
     * 刷卡
     */
    void CardInStatusChange(boolean isOpen);
}
