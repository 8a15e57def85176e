package sollavo.happydigital.com.tr.sollavo.Models;

/**
 * A drug to be taken: time is the first dose in ms, type true means on an empty stomach, interval
 * is the doses a day and state whether the course is complete.
 */
public class IlacTakip {

    public int id;
    public String name;
    public long time;
    public boolean type;
    public int interval;
    public boolean state;
    public String note;
}
