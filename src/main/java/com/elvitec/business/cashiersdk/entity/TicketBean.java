/*
 * Minimal ticket state whose only field, isCanUse, starts true.
 */
package com.elvitec.business.cashiersdk.entity;

public class TicketBean {

    public boolean isCanUse = true;

}
