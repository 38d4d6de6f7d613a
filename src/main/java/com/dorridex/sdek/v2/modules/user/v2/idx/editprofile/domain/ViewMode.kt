package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain

/**
 * What the ID screen shows: nothing while the profile loads, the ID request form (no ID yet), or
 * the profile's form to fill in (request sent) or to edit (ID active).
 */
enum class ViewMode {
    Loading,
    RequestCdekId,
    FillData,
    EditData,
}
