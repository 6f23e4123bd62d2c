/*
 * Plays a number-guessing round on a full-screen canvas. The constructor draws the secret,
 * keyPressed changes or scores the guess, and paint shows the shared guess, try count and hint.
 * After a match sets found, the next FIRE hands control back through the midlet's startApp.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Guess the number: UP and DOWN change the guess from 1 to 100, FIRE tries it.
 */
public class TGame extends Canvas{
    private GameMIDlet midlet;
    /**
     * Package-private, so the same-package test can fix the secret before playing.
     */
    int secret; //tutulan sayi
    private int guess=50; //tahmin
    private int tries=0; //deneme sayisi
    private String hint="Sayıyı tahmin et";
    private boolean found=false;
    public TGame(GameMIDlet m){
        setFullScreenMode(true);
        midlet = m;
        // nextInt(100) gives 0 to 99, so adding 1 makes the range 1 to 100.
        secret = new Random().nextInt(100)+1;
    }
    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight()); //ekran temizlenir
        g.setColor(0xffffff);
        g.drawString("Tahmin: "+guess, 7, 20, Graphics.TOP|Graphics.LEFT);
        g.drawString("Deneme: "+tries, 7, 45, Graphics.TOP|Graphics.LEFT);
        g.drawString(hint, 7, 70, Graphics.TOP|Graphics.LEFT);
    }
    protected void keyPressed(int key) {
        switch(getGameAction(key)){
            // The guess wraps at both ends: UP from 100 gives 1, and DOWN from 1 gives 100.
            case UP:
                guess++;
                if(guess>100){
                    guess=1;
                }
                break;
            case DOWN:
                guess--;
                if(guess<1){
                    guess=100;
                }
                break;
            case FIRE:
                if(found){
                    midlet.startApp(); //ana menuye doner
                    break;
                }
                // Only scored tries are counted; the FIRE that leaves after a win is not.
                tries++;
                if(secret>guess){
                    hint="Daha büyük";
                }
                else if(secret<guess){
                    hint="Daha küçük";
                }
                else{
                    hint="Bildin! "+tries+" denemede";
                    found=true;
                }
                break;
            default:
                break;
        }
        repaint();
    }
}
