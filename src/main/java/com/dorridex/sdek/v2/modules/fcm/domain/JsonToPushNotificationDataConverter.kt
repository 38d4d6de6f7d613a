/*
 * Declares a marker interface with no members for push data conversion.
 */
package com.dorridex.sdek.v2.modules.fcm.domain

interface JsonToPushNotificationDataConverter
