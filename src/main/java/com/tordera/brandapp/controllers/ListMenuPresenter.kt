/*
 * Click callbacks for the three menu entries; ListMenuActivity supplies the implementation.
 */
package com.tordera.brandapp.controllers

import android.view.View

interface ListMenuPresenter {
    fun onMenItemClick(view: View)

    fun onLadiesItemClick(view: View)

    fun onNewArrivalsItemClick(view: View)
}
