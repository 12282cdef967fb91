package com.obtaza.OKVegGuide.utils;

import java.util.Arrays;
import java.util.List;

/**
 * The vegetables of the list, in the order shown. Each name, lowercased with "/" and " " turned
 * into "_", names its picture in R.raw, and with "_thumb" added its thumbnail.
 */
public class Util {
	
	/**
	 * Row order follows this list. VegetableListTest keeps its own copy and fails if a name is
	 * added, moved or lacks a raw picture. The returned list is fixed-size, so add and remove
	 * throw.
	 */
	public List<String> getVegetableNames() {
		return Arrays.asList("Artichokes", "Asparagus", "Basil/Mint", "Beans/Barley", "Blackberries",
				"Blueberries", "Bok Choy", "Broccoli", "Brussels Sprouts", "Cabbage", "Cauliflower",
				"Celery", "Cucumber", "Curly Parsley", "Dill", "Dried Fruit", "Eggplant", "Endive",
				"Fennel", "Kale", "Leeks", "Lettuce", "Mesclun", "Mushrooms", "Parsley/Cilantro",
				"Peppers", "Radicchio", "Raspberries", "Sauerkraut", "Scallions", "Spices", "Spinach",
				"Sprouts", "Squash", "Strawberries", "Sweet Peas", "Tomato", "Watercress", "Zucchini");
	}

}
