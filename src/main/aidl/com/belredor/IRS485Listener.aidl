package com.belredor;

interface IRS485Listener {
    void RS485StatusChange(boolean isOpen);
}
