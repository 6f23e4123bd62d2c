import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The phone starts the program here: it shows the main menu.
 */
public class GameMIDlet extends MIDlet{
    public void startApp(){
        Display.getDisplay(this).setCurrent(new TMenu(this)); //ana menu
    }
    public void pauseApp(){
    }
    public void destroyApp(boolean unconditional){
    }
    public void StartTheGame(){
        Display.getDisplay(this).setCurrent(new TGame(this)); //oyun ekrani
    }
}
