/*
 * A marker interface with no members, so WoundTitle values can be typed as WoundObject.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

interface WoundObject
