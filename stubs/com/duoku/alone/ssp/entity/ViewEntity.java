/* Stand-in for the DuoKu ad SDK's ad request: type, direction and seat id of one ad. */
package com.duoku.alone.ssp.entity;

public class ViewEntity {

    private int type;
    private int direction;
    private int seatId;

    public void setType(int type) {
        this.type = type;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public int getSeatId() {
        return seatId;
    }
}
