/*
 * Plain mutable holder of public fields for one item: title, image, coordinates, distance, saving
 * and validity text, and type and branch ids.
 */
package com.melvitra.kelag.vouchers.data;

public class LocationItem {

    public int id;
    public String title;
    public String image;

    public boolean isJoker;
    public double longitude;
    public double latitude;
    public double distance;

    public String savingText;
    public String validTo;
    public int type;
    public int branchId;
}
