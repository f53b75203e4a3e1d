package com.belredor;

interface IPeopleSensorListener {
    void PeopleInStatusChange(boolean isOpen);
}
