/*
 * Opens the region picker from a bare activity while the market fixture's server runs. The picker
 * is preselected by a province code with empty city and area codes, and the test confirms it. The
 * three entities handed to the callback are captured, and their codes are checked.
 */
package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrivel.im.Screens;
import com.syrivel.im.entity.AreasEntity;
import com.syrivel.im.ui.MarketFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gen B region picker preselects by code; each level it cannot match starts at the first child of the level above. */
@RunWith(RobolectricTestRunner.class)
public class AreasPickerDialogTest {
    private MarketFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void aKnownProvinceWithoutCityGivesItsOwnCityAndArea() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The lambda cannot assign locals, so it writes the province, city and area into slots 0
        // to 2 of this array.
        AreasEntity[] picked = new AreasEntity[3];
        // The empty city and area codes match no entry, which is the fallback case.
        new AreasPickerDialog(host).selectArea("110000", "", "", (p, c, a) -> {
            picked[0] = p;
            picked[1] = c;
            picked[2] = a;
        });
        // Confirming with the dialog's button text is what hands the selection to the callback.
        Screens.clickText(Screens.dialog("AreasPickerDialog").getWindow().getDecorView(), "确定");
        assertEquals("110000", picked[0].code);
        // The city and area codes are the first children in the server's region data, under the
        // province and then under that city.
        assertEquals("110100", picked[1].code);
        assertEquals("110105", picked[2].code);
    }
}
