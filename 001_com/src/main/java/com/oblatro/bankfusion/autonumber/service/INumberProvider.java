/*
 * A source of number blocks: getNewNumbers reserves one, and the getters report its inclusive
 * bounds.
 */
package com.oblatro.bankfusion.autonumber.service;

public interface INumberProvider {
    
    public void getNewNumbers(int estimatedWaitingThreads);
    public int getStartNumber();
    public int getEndNumber();
}
