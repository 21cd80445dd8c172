/*
 * Paging filter that wraps a single PartsCategoryItem as its filter value.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem

class CategoryFilter(val categoryItem: PartsCategoryItem) : PagingFilter()
