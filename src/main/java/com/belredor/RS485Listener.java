/*
 * Callback contract for RS485 status changes, each reported as one boolean flag.
 */
package com.belredor;

/**
 * 获取设置需要接受信息回调接口
 */
public interface RS485Listener {

    void RS485StatusChange(boolean isOpen);

}
