package com.dorlalor.ai.rfid.bean;

/**
 * Base info of an LK card; same fields as the lib_rf2 one.
 */
public class CardContent extends com.dorlalor.lib_rf2.rfId.bean.card.lk.CardContent {
}
