/*
 * Empty type with no fields or methods; it carries no response data.
 */
package com.melvitra.kelag.network.responses;

public class VoucherResponse {

}
