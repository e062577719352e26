/*
 * One radio-list row: the adapter shows label, compares value and calls onSelected.
 */
package com.telmelor.wearflashlight;

public class ICustomRadioListItem{

    public String label = null;

    public Integer value = null;

    public void onSelected(){

    }

    public ICustomRadioListItem(){

    }
}
