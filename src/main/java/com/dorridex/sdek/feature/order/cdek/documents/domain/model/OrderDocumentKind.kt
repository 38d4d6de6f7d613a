package com.dorridex.sdek.feature.order.cdek.documents.domain.model

/** The order's printable documents: the parcel's barcode and the order form. */
enum class OrderDocumentKind { BARCODE, ORDER }
