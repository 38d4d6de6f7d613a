/*
 * Room type converter between MessageContainer.DeliveryStatus and its integer code. A stored code
 * matching none of the three statuses throws IllegalArgumentException, so that row fails to load.
 */
package com.selvatec.chatsdk.data.db;

import androidx.room.TypeConverter;

import com.selvatec.chatsdk.data.model.MessageContainer;

public class DeliveryStatusConverter {

    @TypeConverter
    public static MessageContainer.DeliveryStatus toDeliveryStatus(int code) {
        // Tried in the order NONE, DELIVERED, NOT_DELIVERED, and the first equal code is returned.
        if (code == MessageContainer.DeliveryStatus.NONE.getCode())
            return MessageContainer.DeliveryStatus.NONE;
        if (code == MessageContainer.DeliveryStatus.DELIVERED.getCode())
            return MessageContainer.DeliveryStatus.DELIVERED;
        if (code == MessageContainer.DeliveryStatus.NOT_DELIVERED.getCode())
            return MessageContainer.DeliveryStatus.NOT_DELIVERED;
        throw new IllegalArgumentException("Could not recognize status");
    }

    @TypeConverter
    public static Integer toInteger(MessageContainer.DeliveryStatus deliveryStatus) {
        // A null status throws NullPointerException here instead of storing NULL.
        return deliveryStatus.getCode();
    }
}
