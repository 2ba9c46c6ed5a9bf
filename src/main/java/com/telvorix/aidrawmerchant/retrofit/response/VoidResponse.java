/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

public class VoidResponse {
}
