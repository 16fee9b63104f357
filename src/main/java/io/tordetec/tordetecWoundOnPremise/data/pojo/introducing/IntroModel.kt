/*
 * Immutable intro page: title, description text and a drawable resource id.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.introducing

import androidx.annotation.DrawableRes

data class IntroModel(val title: String, val description: String, @DrawableRes val image: Int)
