/*
 * Prunes a voucher's categories and picks the favourite vouchers from a list.
 */
package com.melvitra.kelag.utils

import com.melvitra.kelag.network.models.Voucher

object KotlinUtils {
	/**
	 * Changes the given voucher in place and returns that same instance.
	 */
	fun removeCategoryFromVoucherCategoriesList(voucher: Voucher, categoryToRemove: Int) : Voucher {
		voucher.voucherCategories = voucher.voucherCategories.filterNot {
			CategoryUtil.getCatNumberForCatName(it) == categoryToRemove
		}

		return voucher
	}

	/**
	 * Keeps the input order, and returns an empty list when the input is empty or has no
	 * favourites.
	 */
	fun filterVoucherListForFavorites(vouchers: List<Voucher>): List<Voucher> {
		val favoritesList = mutableListOf<Voucher>()
		vouchers.forEach {
			if (it.isFavorite) {
				favoritesList.add(it)
			}
		}
		return favoritesList
	}
}
