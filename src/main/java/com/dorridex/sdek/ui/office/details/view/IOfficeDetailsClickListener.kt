package com.dorridex.sdek.ui.office.details.view

/**
 * Click handler that the office details layout and its included office card and send panel bind;
 * the screen implements it.
 */
interface IOfficeDetailsClickListener
