package com.telmelor.wearflashlight;

public class ICustomRadioListItem{

    public String value_1 = null;

    /**
     * Must be non-null; CustomRadioListAdapter calls equals on it.
     */
    public Integer value_2 = null;

    public void doSomethingSpecial(){

    }

    public ICustomRadioListItem(){

    }
}
