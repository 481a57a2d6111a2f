package Sudoku;

import javax.swing.JFrame;

/**
 * Does the applet host's part: creates the View, starts it and shows it in a window.
 */
public class Main
{
  public static void main(String[] args)
  {
    View view= new View();
    view.init();
    view.start();
    JFrame frame= new JFrame("Sudoku");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(view);
    frame.setSize(500, 500);
    frame.setVisible(true);
  }
}
