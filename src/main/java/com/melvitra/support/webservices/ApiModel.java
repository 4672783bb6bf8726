package com.melvitra.support.webservices;

/**
 * Base of the items a service lists; type tells which kind of item it is.
 */
public class ApiModel {

    public int type;
}
