/*
 * Callback contract for people-in sensor state changes, each reported as a boolean.
 */
package com.belredor;

/**
 * 获取设置需要接受信息回调接口
 */
public interface PeopleSensorListener {

    void PeopleInStatusChange(boolean isOpen);

}
