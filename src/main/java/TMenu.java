/*
 * Draws a full-screen menu of ten text entries over a background image. The up and down game
 * actions move a highlight, and fire acts on the highlighted entry. The constructor loads the
 * image, fills the labels and picks the font size and row spacing from the screen width. paint
 * reads menuindex, which keyPressed changes before every repaint. Selecting an entry hands control
 * to the MIDlet to start the game, asks the platform to open a web address, or shuts the MIDlet
 * down.
 */
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TMenu extends Canvas{
    private Image Bgimage;
    /**
     * Stays within 0..9 because keyPressed wraps it at both ends, and paint draws the entry at
     * this index in red.
     */
    private int menuindex=0; //menunun hangi indexinde oldugunu tutar
    private GameMIDlet midlet;
    /**
     * The position of each label must match the case number in keyPressed that handles it.
     */
    private String[] MenuText = new String[10];
    private final Font myFont;
    private String drawString;
    private int drawX;
    private int drawY;
    private int margintop;
    private int lineH;
    /**
     * Being public and static, it can be reassigned from outside, and entry 8 reads its current
     * value each time fire is pressed.
     */
    public static String MoreURL = "http://extras.example";
    public TMenu(GameMIDlet m){
        setFullScreenMode(true); //fulllscreen
        midlet = m;
        
        try{
            // If loading fails, the exception is swallowed and Bgimage stays null.
            Bgimage = Image.createImage("/menubg.png");
        }
        catch (IOException ex){
        }
        MenuText[0]="Oyunu Başlat";  // oynu start et ekranı acar
        MenuText[1]="Daha Fazla Bedava Uygulama";
        MenuText[2]="Chat - Sohbet";
        MenuText[3]="Muzik - Eğlence";
        MenuText[4]="+18";
        MenuText[5]="Wapfriend Arkadaşlık";
        MenuText[6]="Wapto.Me Bedava Wap Sitesi";
        MenuText[7]="Votfo Resim Oylama";
        MenuText[8]="Daha Fazla";
        MenuText[9]="Çıkış";
        
        // Screens narrower than 240 pixels get the small font and tighter rows, so the last row
        // starts at 10*18+5 = 185 instead of 10*25+15 = 265.
        if(getWidth() < 240)
        {
            myFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            // küçük ekran icin özel ayarlar
            drawX=7;
            margintop=5;
            lineH=18;
        }
        else
        {
            myFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
            drawX=7;
            margintop=15;
            lineH=25;
        }
    }
    protected void paint(Graphics g) {
        g.drawImage(Bgimage, 0, 0, 0);  //arkaplan çizilir..
        g.setColor(0xffffff);
        g.setFont(myFont); // ustte tanımlanan fontu artık kullanır ,tüm cizdrmleri bu font kullanır.
        // Rows are drawn top to bottom and the colour is reset on every row, so only the selected
        // one is red.
        for(int i=0;i<MenuText.length;i++){
            if(i==menuindex){
                g.setColor(0xff0000);  //secili renk
            }
            else{
                g.setColor(0xffffff); //degilse beyaz
            }
            drawString=MenuText[i];  //ekrana yazilacak yazi
            // Row i starts (i+1) lines below the top margin, so on a wide screen the first row
            // starts at 1*25+15 = 40.
            drawY=(i+1)*lineH+margintop;
            g.drawString(drawString,drawX,drawY, Graphics.TOP|Graphics.LEFT);
        }
    }
    protected void keyPressed(int key) {
        // Converting the raw key code to a game action lets each device's own keys for up, down
        // and fire reach the same cases.
        int gameAction = getGameAction(key);
        switch(gameAction){
            case UP:            //menude yukarı gidiyoruz
                menuindex--;
                // Pressing up on the first entry moves the highlight to the last entry (0 becomes
                // 9).
                if(menuindex<0){
                    menuindex=MenuText.length-1;
                }
                break;
            case DOWN:        //menude asagı gidiyoruz
                menuindex++;
                // Pressing down on the last entry moves the highlight back to the first (9 becomes
                // 0).
                if(menuindex>MenuText.length-1){
                    menuindex=0;
                }
                break;
            case FIRE:
                switch (menuindex){   //secilen operasyona göre
                    case 0:
                        midlet.StartTheGame();  // ana oyunu baslatir
                        break;
                    case 1:
                        try {
                            // platformRequest asks the device to open the address, and a
                            // ConnectionNotFoundException is ignored so the menu simply stays on
                            // screen.
                            midlet.platformRequest("http://apps.example");
                        } catch (ConnectionNotFoundException ex) {
                        }
                        break;
                    case 2:
                        try {
                            midlet.platformRequest("http://talk.example");
                        } catch (ConnectionNotFoundException ex) {
                        }
                        break;
                    case 3:
                        try {
                            midlet.platformRequest("http://music.example");
                        } catch (ConnectionNotFoundException ex) {
                        }
                        break;
                    case 4:
                        try {
                            midlet.platformRequest("http://adult.example");
                        } catch (ConnectionNotFoundException ex) {
                        }
                        break;
                    case 5:
                        try {
                            midlet.platformRequest("http://social.example");
                        } catch (ConnectionNotFoundException ex) {
                        }
                        break;
                    case 6:
                        try
                        {
                            midlet.platformRequest("http://site.example");
                        } catch (ConnectionNotFoundException ex) {
                        }
                        break;
                    case 7:
                        try
                        {
                            midlet.platformRequest("http://vote.example");
                        } catch (ConnectionNotFoundException ex) {
                        }
                        break;
                    case 8:
                        try
                        {
                            midlet.platformRequest(MoreURL);
                        } catch (ConnectionNotFoundException ex) {
                        }
                        break;
                    case 9:                //oyundan cıkıs
                        // notifyDestroyed does not call destroyApp itself, so destroyApp is called
                        // first to let the MIDlet clean up.
                        midlet.destroyApp(true);
                        midlet.notifyDestroyed();
                        break;
                }
                break;
            default:
                break;
        }
        // Runs after every key, including ones that change nothing, so the highlight always
        // reflects menuindex.
        repaint();
    }
}
