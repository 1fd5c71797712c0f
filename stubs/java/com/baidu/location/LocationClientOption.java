/* Stand-in for the Baidu location SDK (not served on Maven Central): what a LocationClient reports. */
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;

    /** With false a fix carries no city. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
