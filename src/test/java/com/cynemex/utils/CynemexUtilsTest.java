/*
 * Two checks of shared helpers: an entity stored through UserLocalSource over SP is read back
 * through new instances, and RegUtils is tried on accepted and refused samples.
 */
package com.cynemex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynemex.utils.text.RegUtils;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.user.local.UserLocalSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CynemexUtilsTest {

    @Test
    public void spKeepsObjectAcrossInstances() {
        DriverEntity driver = new DriverEntity();
        driver.uuid = "d-1";
        new UserLocalSource(new SP(RuntimeEnvironment.getApplication())).setTempDriverEntity(driver);
        // A second SP and UserLocalSource do the read, so the check covers storage shared across
        // instances.
        DriverEntity back = new UserLocalSource(new SP(RuntimeEnvironment.getApplication())).getTempDriverEntity();
        assertEquals("d-1", back.uuid);
    }

    @Test
    public void loginRulesAcceptAndRefuse() {
        assertTrue(RegUtils.isMobile("13800000001"));
        // Each refused sample differs from the accepted one in one point: a second digit of 2, one
        // digit short, too few characters, a space.
        assertFalse(RegUtils.isMobile("12800000001"));
        assertFalse(RegUtils.isMobile("1380000000"));
        assertTrue(RegUtils.isValidPassword("abc12345"));
        assertFalse(RegUtils.isValidPassword("abc12"));
        assertFalse(RegUtils.isValidPassword("abc 12345"));
    }
}
