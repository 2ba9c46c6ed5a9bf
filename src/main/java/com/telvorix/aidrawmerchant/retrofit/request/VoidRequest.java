/*
 * Has no fields or methods, so an instance carries no data at all.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class VoidRequest {
}
