/*
 * Turns a key press on a grid button into a digit for the controller. Characters that are not
 * digits fail parsing and are silently dropped.
 */
package Sudoku;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;

public class MyKeyListener implements KeyListener, Serializable
{
  private Controller ctrl;
  
  public MyKeyListener(Controller ctrl)
  {
    this.ctrl= ctrl;
  }
  
  public void keyPressed(KeyEvent e)
  {
    try
    {
      // Key '0' gives 0, which Model.update shows as an empty cell.
      int num= Integer.parseInt(""+e.getKeyChar());
      ctrl.update(num);
    }
    catch(Exception ex)
    {}
  }

  public void keyReleased(KeyEvent e){}

  public void keyTyped(KeyEvent e){}
  
}
