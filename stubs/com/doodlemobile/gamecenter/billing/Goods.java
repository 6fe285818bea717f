// Stand-in for the Doodle Mobile game center's billing item: one SKU and what a paid purchase does.
package com.doodlemobile.gamecenter.billing;

public abstract class Goods {
	final String sku;

	public Goods(String sku) {
		this.sku = sku;
	}

	public abstract void onPurchaseSuccess();
}
