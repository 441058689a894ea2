package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketList;

/**
 * Declares no methods, so the activity calls the concrete presenter directly.
 */
public interface ParkingTicketListContact$Presenter {

}
