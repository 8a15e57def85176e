package sollavo.happydigital.com.tr.sollavo.Models;

import java.util.ArrayList;
import java.util.List;

public class AppData {

    public static ReglData reglData;

    public List<IlacTakip> ilacList = new ArrayList<>();
    public List<Note> noteList = new ArrayList<>();
}
