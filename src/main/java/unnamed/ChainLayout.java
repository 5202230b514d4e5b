/*
 * Builds one line of widgets, either a row or a column, and connects the widgets' anchors.
 * addWidget adds each widget to the running totals: main-axis size plus spacing, and the widget
 * with the largest cross-axis size, which becomes the line's reference. applyChain then clears the
 * run's anchors and links each widget to its neighbours, to the four anchors it was given and,
 * when pos > 0, back to the anchor's target. The other widgets are aligned against the reference
 * widget. distributeExtra shares spare main-axis space among match-constraint widgets and recounts
 * the totals, and setup retargets the instance. The run is layout.widgets from firstIndex for
 * widgetCount entries, clipped at layout.widgetTotal.
 */
package unnamed;

public final class ChainLayout {
   /**
    * Host that supplies the widgets array, spacings, alignments, biases and chain styles read
    * throughout.
    */
   public final LayoutHost layout;
   /**
    * Widget with the largest cross-axis size so far. Ties keep the earlier widget because the
    * comparison is strict. While it is null, applyChain stops after resetting anchors.
    */
   public Widget largestWidget = null;
   /**
    * Cross-axis size of largestWidget, as measured when it was picked.
    */
   public int largestSize = 0;
   /**
    * Margins used against the bounding anchors. The constructor copies them from the host insets,
    * and setup replaces them.
    */
   public int paddingLeft = 0;
   public int paddingTop = 0;
   public int paddingRight = 0;
   public int paddingBottom = 0;
   /**
    * For orientation 0 this is the main-axis sum of each width plus spacing. Otherwise it is the
    * width of the widest widget.
    */
   public int totalWidth = 0;
   /**
    * For a vertical line this is the sum of heights plus spacing. For orientation 0 it is the
    * tallest height.
    */
   public int totalHeight = 0;
   /**
    * Offset of this line's first widget in layout.widgets. Nothing here assigns it, so it stays 0
    * unless set from outside.
    */
   public int firstIndex = 0;
   /**
    * Number of addWidget calls, which is the length of the run read back from layout.widgets.
    */
   public int widgetCount = 0;
   /**
    * Widgets whose main-axis behaviour is 3. They add no size in addWidget and share the extra
    * space in distributeExtra.
    */
   public int matchCount = 0;
   /**
    * Passed unchanged to the host's measureWidth and measureHeight.
    */
   public int paramStyle = 0;
   /**
    * 0 lays the line out horizontally and any other value vertically. getHeight only trims spacing
    * for the value 1.
    */
   public int orientation;
   /**
    * In both orientations, startAnchor and topAnchor bound the left and right sides, and endAnchor
    * and bottomAnchor bound the top and bottom.
    */
   public Anchor startAnchor;
   public Anchor endAnchor;
   public Anchor topAnchor;
   public Anchor bottomAnchor;

   /**
    * Paddings start as the host's insets, while counters and totals start at zero.
    */
   public ChainLayout(LayoutHost layout, int orientation, Anchor startAnchor, Anchor endAnchor, Anchor topAnchor, Anchor bottomAnchor, int paramStyle) {
      this.layout = layout;
      this.orientation = orientation;
      this.startAnchor = startAnchor;
      this.endAnchor = endAnchor;
      this.topAnchor = topAnchor;
      this.bottomAnchor = bottomAnchor;
      this.paddingLeft = layout.leftInset;
      this.paddingTop = layout.topInset;
      this.paddingRight = layout.rightInset;
      this.paddingBottom = layout.bottomInset;
      this.paramStyle = paramStyle;
   }

   /**
    * The widget itself is not stored. applyChain and distributeExtra read the run back from
    * layout.widgets, so widgetCount must match what sits there from firstIndex.
    */
   public final void addWidget(Widget widget) {
      int orientation = this.orientation;
      LayoutHost host = this.layout;
      if (orientation == 0) {
         int width = host.measureWidth(widget, this.paramStyle);
         int[] behaviors = widget.dimensionBehaviors;
         int spacing;
         // Behaviour 3 on the main axis counts the widget as match-constraint and adds no width.
         // Its size is settled later by distributeExtra.
         if (behaviors[0] == 3) {
            ++this.matchCount;
            width = 0;
         }

         spacing = host.horizontalSpacing;
         // A widget with visibility 8 still adds its width but no spacing.
         if (widget.visibility == 8) {
            spacing = 0;
         }

         // Example: widths 50 and 30 with spacing 10 give 50+10+30+10 = 100, and getWidth then
         // drops the trailing 10.
         this.totalWidth = this.totalWidth + width + spacing;
         int height = host.measureHeight(widget, this.paramStyle);
         // totalHeight is the tallest single height, not a sum.
         if (this.largestWidget == null || this.largestSize < height) {
            this.largestWidget = widget;
            this.largestSize = height;
            this.totalHeight = height;
         }
      } else {
         int width = host.measureWidth(widget, this.paramStyle);
         int height = host.measureHeight(widget, this.paramStyle);
         int[] behaviors = widget.dimensionBehaviors;
         if (behaviors[1] == 3) {
            ++this.matchCount;
            height = 0;
         }

         int spacing = host.verticalSpacing;
         if (widget.visibility == 8) {
            spacing = 0;
         }

         // Same accumulation on the vertical axis, where the widest widget sets totalWidth.
         this.totalHeight = height + spacing + this.totalHeight;
         if (this.largestWidget == null || this.largestSize < width) {
            this.largestWidget = widget;
            this.largestSize = width;
            this.totalWidth = width;
         }
      }

      ++this.widgetCount;
   }

   /**
    * pos is the line's index: lines after 0 add leading spacing and link back to the previous
    * anchor's target. reversed walks the run from its end. connectToContainer attaches the far
    * cross-axis side to the container anchor and selects the last-line alignment.
    */
   public void applyChain(int pos, boolean reversed, boolean connectToContainer) {
      int size = this.widgetCount;

      // Clears old connections on each widget in the run before relinking, stopping early if the
      // run passes widgetTotal.
      for (int i = 0; i < size; i++) {
         int pos2 = this.firstIndex + i;
         if (pos2 >= this.layout.widgetTotal) {
            break;
         }
         Widget widget = this.layout.widgets[pos2];
         if (widget != null) widget.resetAnchors();
      }

      if (size != 0 && this.largestWidget != null) {
         boolean top = (connectToContainer && pos == 0);

         int firstVisibleWidget = -1;
         int lastVisibleWidget = -1;

         int k;
         // Records the walk positions k of the first and last widgets with visibility 0, and both
         // stay -1 when none is visible. Example: reversed, size 3, with only array offset 2
         // visible gives k = 0 for both.
         for (k = 0; k < size; k++) {
            int j = reversed ? size - 1 - k : k;
            int pos3 = this.firstIndex + j;
            if (pos3 >= this.layout.widgetTotal) {
               break;
            }

            Widget widget = this.layout.widgets[pos3];
            if (widget.visibility == 0) {
               if (firstVisibleWidget == -1) {
                  firstVisibleWidget = k;
               }
               lastVisibleWidget = k;
            }
         }

         if (this.orientation == 0) {
            // The reference widget takes the host's vertical alignment and carries the line's top
            // and bottom edges.
            this.largestWidget.verticalBias = this.layout.verticalAlign;
            Anchor first = this.largestWidget.bottom;
            Anchor last = this.largestWidget.top;
            int margin = this.paddingTop;
            // Later lines add verticalSpacing to paddingTop: 8 + 4 = 12.
            if (pos > 0) {
               margin += this.layout.verticalSpacing;
            }
            last.connect(this.endAnchor, margin);
            if (connectToContainer) {
               first.connect(this.bottomAnchor, this.paddingBottom);
            }
            // Back link from the widget behind endAnchor to this line. endAnchor.target must be
            // set whenever pos > 0.
            if (pos > 0) {
               this.endAnchor.target.bottom.connect(last, 0);
            }

            Widget baselineWidget = this.largestWidget;
            // In chain style 3, a non-chainable reference has no usable baseline, so the first
            // chainable widget in walk order is taken. If none is chainable, the reference stays
            // and alignment falls back to top and bottom below.
            if (this.layout.horizontalChainStyle == 3 && !this.largestWidget.isChainable) {
               for (k = 0; k < size; k++) {
                  int pos3 = reversed ? size - 1 - k : k;
                  int pos4 = this.firstIndex + pos3;
                  if (pos4 >= this.layout.widgetTotal) {
                     break;
                  }

                  Widget view = this.layout.widgets[pos4];
                  if (view.isChainable) {
                     baselineWidget = view;
                     break;
                  }
               }
            }

            k = 0;
            Widget prev = null;

            while(k < size) {
               // k is the walk order, while pos5 is the array offset, so a reversed line starts
               // from the run's end.
               int pos5 = reversed ? size - 1 - k : k;
               int viewIndex = this.firstIndex + pos5;
               if (viewIndex >= this.layout.widgetTotal) {
                  break;
               }

               Widget curr = this.layout.widgets[viewIndex];
               // The first widget walked takes the leading edge at startAnchor.
               if (k == 0) {
                  curr.connectTo(curr.left, this.startAnchor, this.paddingLeft);
               }

               // Bias goes to the widget at array offset 0 whatever the walk direction. First-line
               // settings win when the line starts at index 0; otherwise last-line settings apply
               // when connectToContainer is set. Each applies only when its value is not -1.
               if (pos5 == 0) {
                  int align = this.layout.horizontalAlign;
                  float bias = this.layout.horizontalBias;
                  if (this.firstIndex == 0 && this.layout.firstHorizontalAlign != -1) {
                     align = this.layout.firstHorizontalAlign;
                     bias = this.layout.firstHorizontalBias;
                  } else if (connectToContainer && this.layout.lastHorizontalAlign != -1) {
                     align = this.layout.lastHorizontalAlign;
                     bias = this.layout.lastHorizontalBias;
                  }

                  curr.horizontalBias = align;
                  curr.horizontalBiasPercent = bias;
               }

               // The last widget walked takes the trailing edge at topAnchor.
               if (k == size - 1) {
                  curr.connectTo(curr.right, this.topAnchor, this.paddingRight);
               }

               // Neighbours link both ways: curr's left sits horizontalSpacing after prev's right,
               // and prev's right points back with 0.
               if (prev != null) {
                  Anchor prevRight = prev.right;
                  Anchor currLeft = curr.left;
                  currLeft.connect(prevRight, this.layout.horizontalSpacing);
                  // The first visible widget's left also keeps paddingLeft as a fallback margin.
                  if (k == firstVisibleWidget) {
                     if (currLeft.isConnected()) {
                        currLeft.fallbackMargin = this.paddingLeft;
                     }
                  }
                  prevRight.connect(currLeft, 0);
                  // k == lastVisibleWidget + 1 means prev is the last visible widget. With none
                  // visible this is k == 0, which never has a prev.
                  if (k == lastVisibleWidget + 1) {
                     if (prevRight.isConnected()) {
                        prevRight.fallbackMargin = this.paddingRight;
                     }
                  }
               }

               // Each widget except the reference is aligned on the cross axis. Style 0 aligns
               // tops and 1 bottoms. Style 3 aligns baselines between chainable widgets. Any other
               // case binds both edges, to the container anchors when top holds.
               if (curr != this.largestWidget) {
                  if (this.layout.horizontalChainStyle == 3 && baselineWidget.isChainable && curr != baselineWidget && curr.isChainable) {
                     curr.baseline.connect(baselineWidget.baseline, 0);
                  } else {
                     int wrapChainStyle = this.layout.horizontalChainStyle;
                     if (wrapChainStyle != 0) {
                        if (wrapChainStyle != 1) {
                           if (top) {
                              curr.top.connect(this.endAnchor, this.paddingTop);
                              curr.bottom.connect(this.bottomAnchor, this.paddingBottom);
                           } else {
                              curr.top.connect(last, 0);
                              curr.bottom.connect(first, 0);
                           }
                        } else {
                           curr.bottom.connect(first, 0);
                        }
                     } else {
                        curr.top.connect(last, 0);
                     }
                  }
               }

               k++;
               prev = curr;
            }
         } else {
            // Vertical lines mirror the horizontal case. The reference widget takes
            // horizontalAlign and holds the left and right edges.
            this.largestWidget.horizontalBias = this.layout.horizontalAlign;
            Anchor left = this.largestWidget.left;
            Anchor right = this.largestWidget.right;
            int margin = this.paddingLeft;
            // Same rule as the vertical margin: later lines add horizontalSpacing to paddingLeft.
            if (pos > 0) {
               margin += this.layout.horizontalSpacing;
            }
            // A reversed line starts from the right. Its right edge takes the margin at topAnchor,
            // and the back link comes from topAnchor's target.
            if (reversed) {
               right.connect(this.topAnchor, margin);
               if (connectToContainer) {
                  left.connect(this.startAnchor, this.paddingRight);
               }
               if (pos > 0) {
                  this.topAnchor.target.left.connect(right, 0);
               }
            } else {
               left.connect(this.startAnchor, margin);
               if (connectToContainer) {
                  right.connect(this.topAnchor, this.paddingRight);
               }
               if (pos > 0) {
                  this.startAnchor.target.right.connect(left, 0);
               }
            }

            Widget prev = null;
            // Walks the run in array order whatever reversed says. Here reversed only changes the
            // cross-axis alignment below.
            for (k = 0; k < size; k++) {
               int viewIndex = this.firstIndex + k;
               if (viewIndex >= this.layout.widgetTotal) break;

               Widget curr = this.layout.widgets[viewIndex];
               // The first widget takes the top edge and the vertical bias. The bias is chosen by
               // the same first-line and last-line rule as in the horizontal case.
               if (k == 0) {
                  curr.connectTo(curr.top, this.endAnchor, this.paddingTop);
                  int align = this.layout.verticalAlign;
                  float bias = this.layout.verticalBias;
                  if (this.firstIndex == 0 && this.layout.firstVerticalAlign != -1) {
                     align = this.layout.firstVerticalAlign;
                     bias = this.layout.firstVerticalBias;
                  } else if (connectToContainer && this.layout.lastVerticalAlign != -1) {
                     align = this.layout.lastVerticalAlign;
                     bias = this.layout.lastVerticalBias;
                  }

                  curr.verticalBias = align;
                  curr.verticalBiasPercent = bias;
               }

               if (k == size - 1) {
                  curr.connectTo(curr.bottom, this.bottomAnchor, this.paddingBottom);
               }

               // Vertical neighbours link both ways, with verticalSpacing between prev's bottom
               // and curr's top.
               if (prev != null) {
                  Anchor prevBottom = prev.bottom;
                  Anchor currTop = curr.top;
                  currTop.connect(prevBottom, this.layout.verticalSpacing);
                  if (k == firstVisibleWidget) {
                     if (currTop.isConnected()) {
                        currTop.fallbackMargin = this.paddingTop;
                     }
                  }
                  prevBottom.connect(currTop, 0);
                  if (k == lastVisibleWidget + 1) {
                     if (prevBottom.isConnected()) {
                        prevBottom.fallbackMargin = this.paddingBottom;
                     }
                  }
               }

               if (curr != this.largestWidget) {
                  // Reversed lines swap styles 0 and 1: style 0 aligns right edges and 1 left
                  // edges. Style 2 binds both edges, and other styles add no cross link.
                  if (reversed) {
                     int verticalChainStyle = this.layout.verticalChainStyle;
                     if (verticalChainStyle != 0) {
                        if (verticalChainStyle != 1) {
                           if (verticalChainStyle == 2) {
                              curr.left.connect(left, 0);
                              curr.right.connect(right, 0);
                           }
                        } else {
                           curr.left.connect(left, 0);
                        }
                     } else {
                        curr.right.connect(right, 0);
                     }
                  } else {
                     // Style 0 aligns left edges and 1 right edges. Style 2 binds both, to the
                     // container when top holds, and other styles leave the cross axis free.
                     int verticalChainStyle = this.layout.verticalChainStyle;
                     if (verticalChainStyle != 0) {
                        if (verticalChainStyle != 1) {
                           if (verticalChainStyle == 2) {
                              if (top) {
                                 curr.left.connect(this.startAnchor, this.paddingLeft);
                                 curr.right.connect(this.topAnchor, this.paddingRight);
                              } else {
                                 curr.left.connect(left, 0);
                                 curr.right.connect(right, 0);
                              }
                           }
                        } else {
                           curr.right.connect(right, 0);
                        }
                     } else {
                        curr.left.connect(left, 0);
                     }
                  }
               }
               prev = curr;
            }
         }
      }
   }

   /**
    * For orientation 1, removes the spacing added after the last widget.
    */
   public final int getHeight() {
      return this.orientation == 1 ? this.totalHeight - this.layout.verticalSpacing : this.totalHeight;
   }

   /**
    * Example: totalWidth 100 with horizontalSpacing 10 reports 90 for a horizontal line.
    */
   public final int getWidth() {
      return this.orientation == 0 ? this.totalWidth - this.layout.horizontalSpacing : this.totalWidth;
   }

   /**
    * Splits extra evenly by integer division: 100 over 3 match widgets gives 33 each, dropping 1.
    * Only widgets with match mode 0 are resolved through the host's resolveMatch. On the main axis
    * they get behaviour 1 and the share, while the other axis keeps its behaviour and current
    * size.
    */
   public final void distributeExtra(int extra) {
      int matchCount = this.matchCount;
      // Without match widgets, the totals are left as they are.
      if (matchCount != 0) {
         int size = this.widgetCount;
         extra /= matchCount;
         int i = 0;

         LayoutHost layout;
         Widget widget;
         while(true) {
            if (i >= size) break;

            int pos = this.firstIndex + i;
            layout = this.layout;
            if (pos >= layout.widgetTotal) break;

            widget = layout.widgets[pos];

            int[] matchConstraints;
            if (this.orientation == 0) {
               if (widget != null) {
                  matchConstraints = widget.dimensionBehaviors;
                  if (matchConstraints[0] == 3 && widget.horizontalMatchMode == 0) {
                     layout.resolveMatch(1, extra, matchConstraints[1], widget.getHeight(), widget);
                  }
               }
            } else if (widget != null) {
               matchConstraints = widget.dimensionBehaviors;
               if (matchConstraints[1] == 3 && widget.verticalMatchMode == 0) {
                  layout.resolveMatch(matchConstraints[0], widget.getWidth(), 1, extra, widget);
               }
            }

            i++;
         }

         // Recounts from scratch, because resolved sizes change the sums and possibly the
         // reference widget. matchCount and widgetCount are kept.
         this.totalWidth = 0;
         this.totalHeight = 0;
         this.largestWidget = null;
         this.largestSize = 0;
         size = this.widgetCount;
         i = 0;

         int pos;
         while(true) {
            if (i >= size) break;
            pos = this.firstIndex + i;
            if (pos >= this.layout.widgetTotal) break;

            widget = this.layout.widgets[pos];
            if (this.orientation == 0) {
               // Horizontal lines now use each widget's resolved getWidth instead of measureWidth,
               // so match widgets count at their new size. Example: widths 33 and 40 with spacing
               // 10 give 93.
               pos = widget.getWidth();
               int spacing = this.layout.horizontalSpacing;
               if (widget.visibility == 8) {
                  spacing = 0;
               }

               this.totalWidth = this.totalWidth + pos + spacing;
               pos = this.layout.measureHeight(widget, this.paramStyle);
               if (this.largestWidget == null || this.largestSize < pos) {
                  this.largestWidget = widget;
                  this.largestSize = pos;
                  this.totalHeight = pos;
               }
            } else {
               // Vertical lines measure again through the host, as in addWidget, but without
               // zeroing match widgets.
               pos = this.layout.measureWidth(widget, this.paramStyle);
               int height = this.layout.measureHeight(widget, this.paramStyle);
               int spacing = this.layout.verticalSpacing;
               if (widget.visibility == 8) {
                  spacing = 0;
               }

               this.totalHeight = height + spacing + this.totalHeight;
               if (this.largestWidget == null || this.largestSize < pos) {
                  this.largestWidget = widget;
                  this.largestSize = pos;
                  this.totalWidth = pos;
               }
            }

            i++;
         }
      }

   }

   /**
    * Retargets the line using explicit paddings instead of host insets. Counters, totals,
    * largestWidget and firstIndex are left as they were.
    */
   public final void setup(int orientation, Anchor startAnchor, Anchor endAnchor, Anchor topAnchor, Anchor bottomAnchor, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int paramStyle) {
      this.orientation = orientation;
      this.startAnchor = startAnchor;
      this.endAnchor = endAnchor;
      this.topAnchor = topAnchor;
      this.bottomAnchor = bottomAnchor;
      this.paddingLeft = paddingLeft;
      this.paddingTop = paddingTop;
      this.paddingRight = paddingRight;
      this.paddingBottom = paddingBottom;
      this.paramStyle = paramStyle;
   }
}
