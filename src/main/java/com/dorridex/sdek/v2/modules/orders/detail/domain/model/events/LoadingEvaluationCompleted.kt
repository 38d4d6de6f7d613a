/*
 * OrderDetailEvent singleton with no data, compared by identity.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.model.events

object LoadingEvaluationCompleted : OrderDetailEvent
