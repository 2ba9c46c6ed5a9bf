/*
 * Calls three static helpers of AppTextUtils directly, with no screen: phone-number validation,
 * password validation and mobile masking.
 */
package com.telvorix.aidrawmerchant.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login page's phone and password checks and the home drawer's mobile masking.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTextUtilsTest {
    @Test
    public void phoneMustBeElevenDigitsStartingWithOne() {
        assertTrue(AppTextUtils.isValidatePhoneNum("13800000001"));
        assertFalse(AppTextUtils.isValidatePhoneNum("23800000001"));
        // Both ten and twelve digits are refused, so the length must be exactly eleven.
        assertFalse(AppTextUtils.isValidatePhoneNum("1380000000"));
        assertFalse(AppTextUtils.isValidatePhoneNum("138000000012"));
    }

    @Test
    public void passwordNeedsSixCharacters() {
        assertTrue(AppTextUtils.isPasswordValid("abc123"));
        assertFalse(AppTextUtils.isPasswordValid("abc12"));
        // A null password is refused instead of throwing.
        assertFalse(AppTextUtils.isPasswordValid(null));
    }

    @Test
    public void mobileIsMaskedInTheMiddle() {
        assertEquals("138****0001", AppTextUtils.hideMobile("13800000001"));
        // An eleven-digit number keeps its first three and last four digits; shorter input keeps
        // the first three and stars the rest, and three digits come back unchanged.
        assertEquals("138**", AppTextUtils.hideMobile("13800"));
        assertEquals("138", AppTextUtils.hideMobile("138"));
    }
}
