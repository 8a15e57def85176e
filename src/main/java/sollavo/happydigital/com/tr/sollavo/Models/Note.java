package sollavo.happydigital.com.tr.sollavo.Models;

/**
 * A note with a reminder at time (ms).
 */
public class Note {

    public int id;
    public long time;
    public String text;
}
