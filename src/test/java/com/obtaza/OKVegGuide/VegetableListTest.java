/*
 * Tests the vegetable list screen. NAMES holds the expected rows in order. raw() resolves each
 * name to its raw picture resource and fails when none exists. One test checks every row's text,
 * thumbnail and owning context. The other taps each row and checks that the detail page shows the
 * matching name and full picture before back returns to the list.
 */
package com.obtaza.OKVegGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VegetableListTest {

	private static final String[] NAMES = {"Artichokes", "Asparagus", "Basil/Mint", "Beans/Barley", "Blackberries",
			"Blueberries", "Bok Choy", "Broccoli", "Brussels Sprouts", "Cabbage", "Cauliflower", "Celery", "Cucumber",
			"Curly Parsley", "Dill", "Dried Fruit", "Eggplant", "Endive", "Fennel", "Kale", "Leeks", "Lettuce", "Mesclun",
			"Mushrooms", "Parsley/Cilantro", "Peppers", "Radicchio", "Raspberries", "Sauerkraut", "Scallions", "Spices",
			"Spinach", "Sprouts", "Squash", "Strawberries", "Sweet Peas", "Tomato", "Watercress", "Zucchini"};

	private VegetableList vegetableList;
	private ListView list;

	@Before
	public void startVegetableList() {
		vegetableList = Robolectric.buildActivity(VegetableList.class).setup().get();
		list = (ListView) vegetableList.findViewById(R.id.lvVegetableList);
	}

	/** The raw picture that a name maps to: "Basil/Mint" to raw/basil_mint, or with "_thumb". */
	private int raw(String name, String suffix) {
		// getIdentifier returns 0 when no such resource exists. For example, "Brussels Sprouts"
		// with "_thumb" looks up raw/brussels_sprouts_thumb.
		int id = vegetableList.getResources().getIdentifier(name.toLowerCase().replaceAll("[/ ]", "_") + suffix, "raw", vegetableList.getPackageName());
		// The failure message names the missing resource, such as "Bok Choy_thumb".
		assertNotEquals(name + suffix, 0, id);
		return id;
	}

	private static int pictureOf(View view, int imageId) {
		return shadowOf(((ImageView) view.findViewById(imageId)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void eachRowShowsItsNameAndThumbnail() {
		// Rows come from this list's own activity, even after another list has opened and closed.
		Robolectric.buildActivity(VegetableList.class).setup().pause().stop().destroy();
		// The adapter must hold exactly the 39 names, in NAMES order.
		assertEquals(NAMES.length, list.getAdapter().getCount());
		for (int i = 0; i < NAMES.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Each row must belong to the list under test, not to the second activity that was
			// created and destroyed above.
			assertEquals(vegetableList, row.getContext());
			assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.vegetableName)).getText().toString());
			assertEquals(NAMES[i], raw(NAMES[i], "_thumb"), pictureOf(row, R.id.vegetableThumb));
		}
	}

	@Test
	public void tappingARowShowsItsNameAndPictureAndBackReturnsToList() {
		ViewSwitcher switcher = (ViewSwitcher) vegetableList.findViewById(R.id.vegetableListSwitcher);
		for (int i = 0; i < NAMES.length; i++) {
			// Position and id are both the index, as an adapter without stable ids would report.
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			assertEquals(1, switcher.getDisplayedChild());
			assertEquals(NAMES[i], ((TextView) vegetableList.findViewById(R.id.lblVegetableName)).getText().toString());
			// The detail image is looked up from the window's decor view, and its picture must be
			// the name's raw picture without a suffix.
			assertEquals(NAMES[i], raw(NAMES[i], ""), pictureOf(vegetableList.getWindow().getDecorView(), R.id.imgVegetableDetails));
			vegetableList.findViewById(R.id.btnBack).performClick();
			assertEquals(0, switcher.getDisplayedChild());
		}
	}
}
