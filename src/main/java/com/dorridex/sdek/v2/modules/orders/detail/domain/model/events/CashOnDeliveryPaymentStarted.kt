/*
 * Payload-free OrderDetailEvent singleton, so every use shares one instance.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.model.events

object CashOnDeliveryPaymentStarted : OrderDetailEvent
