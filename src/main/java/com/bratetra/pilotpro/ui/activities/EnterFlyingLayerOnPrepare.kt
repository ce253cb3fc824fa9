/*
 * Switches the activity into the flying layer during job preparation.
 */
package com.bratetra.pilotpro.ui.activities

/**
 * 准备作业时，进入飞行界面
 */
internal fun FlightActivity.enterFlyingLayerOnPrepare(){
    enterFlyingLayer()
}
