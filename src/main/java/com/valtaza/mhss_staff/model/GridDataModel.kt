package com.valtaza.mhss_staff.model

/**
 * One dashboard tile: its background style (1 light, 2 dark), icon resource and label.
 */
data class GridDataModel(
    val style: Int,
    val icon: Int,
    val label: String
)
