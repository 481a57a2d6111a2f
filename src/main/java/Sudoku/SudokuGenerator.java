package Sudoku;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a random solved board and leaves as many cells empty as the difficulty says.
 */
public class SudokuGenerator
{
  private View view;
  private int board[][];
  
  public SudokuGenerator(View view)
  {
    this.view= view;
  }
  
  /**
   * Difficulty is the number of empty cells; an empty cell holds 0.
   */
  public void nextBoard(int difficulty)
  {
    board= new int[9][9];
    fuellen(0);
    ArrayList<Integer> zellen= liste(0, 81);
    for (int i= 0; i < difficulty; i++)
    {
      board[zellen.get(i) / 9][zellen.get(i) % 9]= 0;
    }
  }
  
  // Cell by cell, trying the digits in random order; backtracks when none fits.
  private boolean fuellen(int zelle)
  {
    if (zelle == 81) return true;
    int row= zelle / 9, col= zelle % 9;
    for (int num : liste(1, 10))
    {
      if (passt(row, col, num))
      {
        board[row][col]= num;
        if (fuellen(zelle + 1)) return true;
      }
    }
    board[row][col]= 0;
    return false;
  }
  
  private boolean passt(int row, int col, int num)
  {
    for (int i= 0; i < 9; i++)
    {
      // Row, column and the 3x3 box holding the cell
      if (board[row][i] == num || board[i][col] == num || board[(row / 3) * 3 + i / 3][(col / 3) * 3 + i % 3] == num) return false;
    }
    return true;
  }
  
  // The numbers from to to-1 in random order
  private ArrayList<Integer> liste(int from, int to)
  {
    ArrayList<Integer> liste= new ArrayList<>();
    for (int i= from; i < to; i++) liste.add(i);
    Collections.shuffle(liste);
    return liste;
  }
  
  /**
   * Kept cells get their digit and are disabled (fixed); empty cells get "" and stay enabled.
   */
  public void creat()
  {
    for (int i= 0; i < 9; i++)
    {
      for (int j= 0; j < 9; j++)
      {
        if (board[i][j] == 0) view.buttons[i][j].setText("");
        else
        {
          view.buttons[i][j].setText(""+board[i][j]);
          view.buttons[i][j].setEnabled(false);
        }
      }
    }
  }
}
