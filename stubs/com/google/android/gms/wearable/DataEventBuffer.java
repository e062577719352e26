// Stand-in for com.google.android.gms.wearable.DataEventBuffer (the served client needs Google
// Play services and a paired peer): the data items changed in one update. This stand-in carries
// no data items; it exists so OnDataChangedListener can be implemented and registered.
package com.google.android.gms.wearable;

public class DataEventBuffer {
    @Override
    public String toString() {
        return "DataEventBuffer[]";
    }
}
