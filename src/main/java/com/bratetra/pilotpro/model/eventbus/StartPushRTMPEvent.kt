/*
 * Has no fields, so the type alone carries its meaning.
 */
package com.bratetra.pilotpro.model.eventbus

import java.io.Serializable

class StartPushRTMPEvent : Serializable
