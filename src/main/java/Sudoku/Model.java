package Sudoku;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

/**
 * Board state lives in the view's 9x9 button texts; a disabled button is a fixed cell.
 */
public class Model 
{
  private View view;
  private ArrayList<Integer> listeRow;
  private int row, col;
  private Controller ctrl;
  

  
  public Model(View view, Controller ctrl)
  {
    this.view= view;
    this.ctrl= ctrl;
    
  }
  
  /**
   * Whitens the previous selection before highlighting the new cell. Row and col start at 0, so
   * the first call whitens cell 0:0.
   */
  public void setrc(int row, int col)
  {
    view.buttons[this.row][this.col].setBackground(Color.white);
    this.row= row;
    this.col= col;
    view.buttons[row][col].setBackground(Color.green);
  }
  
  /**
   * A 0 empties the selected cell. Once every cell has text, the whole board is checked and either
   * the win or the lose dialog is shown.
   */
  public void update(int num)
  {
    if (num == 0)
      view.buttons[row][col].setText("");
    else
      view.buttons[row][col].setText(""+num);
    
    if (allesGefuellt())
    {
      if (geloest())
      {
        view.win();
      }
      else
      {
        view.loose();
      }
    }
  }
  
  /**
   * Also re-enables every cell, so fixed cells from an earlier board or load become editable
   * again.
   */
  public void clear()
  {
    for (int i= 0; i < 9; i++)
    {
      for (int j= 0; j < 9; j++)
      {
        view.buttons[i][j].setText("");
        view.buttons[i][j].setEnabled(true);
      }
    }
  }
  
  /**
   * Writes 81 lines, row by row: "0" for an empty cell, the digit for an entered cell, and the
   * digit followed by "1" for a disabled cell, e.g. "71" is a fixed 7.
   */
  public void save(File file) throws Exception
  {
    if (file == null) return;
    FileWriter fw= new FileWriter(file);
    BufferedWriter bw= new BufferedWriter(fw);
    String inhalt= "";
    for (int i= 0; i < 9; i++)
    {
      for (int j= 0; j < 9; j++)
      {
        if (view.buttons[i][j].getText().equals("")) inhalt+= "0"+"\n";
        else if (!view.buttons[i][j].isEnabled()) inhalt+= view.buttons[i][j].getText()+"1"+"\n";
        else inhalt+= view.buttons[i][j].getText()+"\n";
      }
    }
    bw.write(inhalt);
    bw.close();
  }
  
  /**
   * Reads the save format. Any line longer than one character marks a disabled cell, and only its
   * first character is kept. A file with fewer than 81 lines gives a null line and an exception,
   * leaving the board partly filled; the reader is closed either way.
   */
  public void load (File file) throws Exception
  {
    if (file == null) return;
    FileReader fr= new FileReader(file);
    try (BufferedReader br= new BufferedReader(fr))
    {
      // Clearing first ensures that only cells marked in the file end up disabled.
      clear();
      for (int i= 0; i < 9; i++)
      {
        for (int j= 0; j < 9; j++)
        {
          String line= br.readLine();
          if (line.equals("0")) view.buttons[i][j].setText("");
          else if (line.length() > 1)
          {
            view.buttons[i][j].setText(line.substring(0, 1));
            view.buttons[i][j].setEnabled(false);
          }
          else view.buttons[i][j].setText(line.substring(0, 1));
        }
      }
    }
  }
  
  public boolean allesGefuellt()
  {
    for (int i= 0; i < 9; i++)
    {
      for (int j= 0; j < 9; j++)
      {
        if (view.buttons[i][j].getText() == "")
        {
          return false;
        }
      } 
    }
    return true;
  }
  
  /**
   * Each row, column and 3x3 box must hold 9 distinct values. Text that is not a number makes
   * parseInt throw.
   */
  public boolean geloest()
  {
    this.listeRow= new ArrayList<>();
    for (int i= 0; i < 9; i++) // Alle iter Row durch
    {
      for (int j= 0; j < 9; j++) // Alle iter Col durch
      {
        if (!listeRow.contains(Integer.parseInt(view.buttons[i][j].getText())))
        {
          listeRow.add(Integer.parseInt(view.buttons[i][j].getText())); 
        }
      }
      // Nine distinct values from nine cells means there are no repeats.
      if (listeRow.size() != 9) return false;
      listeRow= new ArrayList<>(); // Liste wieder leeren
    }
    
    // Alle Spalten abfragen
    for (int i= 0; i < 9; i++) 
    {
      for (int j= 0; j < 9; j++)
      {
        // Indices are swapped, so j walks down column i.
        if (!listeRow.contains(Integer.parseInt(view.buttons[j][i].getText())))
        {
          listeRow.add(Integer.parseInt(view.buttons[j][i].getText()));
        }
      }
      if (listeRow.size() != 9) return false; // Liste voll, wenn nicht abbrechen
      listeRow= new ArrayList<>(); // Liste wieder leeren
    }
    
    // Alle Grosses Quadrate Pruefeen
    // xfach iternation um das Grosse Quadrate festzustellen
    for (int i= 0; i < 3; i++)
    {
      for (int j= 0; j < 3; j++)
      {
        // Schachteln zum 3x3Quadrat Liste fuellen
        for (int k= 0; k < 3; k++)
        {
          for (int l= 0; l < 3; l++)
          {
            // Box (i,j) covers rows i*3 to i*3+2 and columns j*3 to j*3+2, e.g. box (1,2) is rows
            // 3-5, columns 6-8.
            if (!listeRow.contains(Integer.parseInt(view.buttons[(i*3)+k][(j*3)+l].getText())))
            {
              listeRow.add(Integer.parseInt(view.buttons[(i*3)+k][(j*3)+l].getText()));
            }
          }
        }
        
        if (listeRow.size() != 9) return false;
        listeRow= new ArrayList<>(); // Quadrat wieder leeren
      }
    }
    
    return true;
  }
}
