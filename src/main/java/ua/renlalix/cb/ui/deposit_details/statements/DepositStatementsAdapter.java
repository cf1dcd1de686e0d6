/*
 * Binds a list of deposit statements to rows and groups the rows under sticky day headers. Rows
 * are inflated from a data-binding layout and filled by StatementViewHolder. Headers share one
 * date formatter, created on the first header view holder, and one Calendar that getHeaderId
 * reuses. onBindHeaderViewHolder relies on onCreateHeaderViewHolder having run first, so that the
 * formatter is set.
 */
package ua.renlalix.cb.ui.deposit_details.statements;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.text.format.AmountFormat;

import app.dateutil.DateUtils;

import theme.ThemeManager;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import list.item.TextListItem;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositStatementEntity;
import ua.renlalix.cb.databinding.AmountInfoBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.HeaderViewHolder;

public class DepositStatementsAdapter extends
    ObservableListAdapter<DepositStatementEntity, DepositStatementsAdapter.StatementViewHolder> implements
    StickyHeaderAdapter<HeaderViewHolder> {

  /**
   * Reused by every getHeaderId call, so its time is overwritten on each header lookup.
   */
  private final Calendar calendar = Calendar.getInstance();
  /**
   * Set lazily from the parent's context in onCreateHeaderViewHolder and read by
   * onBindHeaderViewHolder.
   */
  private SimpleDateFormat dateFormat;
  private final ThemeManager themeManager;

  public DepositStatementsAdapter(ThemeManager themeManager, ObservableList<DepositStatementEntity> list) {
    super(list);
    this.themeManager = themeManager;
  }

  @Override public void onBindViewHolder(StatementViewHolder holder, int position) {
    holder.bind(list.get(position));
  }


  @Override
  public StatementViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    AmountInfoBinding viewBinding = DataBindingUtil.inflate(LayoutInflater
        .from(viewGroup.getContext()), R.layout.list_item_deposit_statement, viewGroup, false);
    return new StatementViewHolder(viewBinding, themeManager);
  }


  // One header per calendar day, built from year, month and day
  @Override
  public long getHeaderId(int position) {
    try {
      Date date = list.get(position).getDate();
      calendar.setTime(date);
      // MONTH is zero-based, so 5 March 2021 gives 2021*10000 + 2*100 + 5 = 20210205. Because
      // month stays below 100 and day below 100, the fields never overlap and distinct days get
      // distinct ids.
      return calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.MONTH) * 100L +
          calendar.get(Calendar.DATE);
    } catch (Exception e) {
      // Any failure, such as a null date, yields -1, so neighbouring rows that fail share one
      // header id.
      return -1;
    }
  }

  @Override
  public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
    Date date = list.get(position).getDate();
    // Formats with the genitive-month format from the first created header holder.
    String headerText = dateFormat.format(date);
    holder.bindHeader(new TextListItem(headerText));
  }

  @Override
  public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    // Created once and reused for every later header.
    if (dateFormat == null) {
      dateFormat = DateUtils.genitiveMonthFormat(parent.getContext());
    }
    return new HeaderViewHolder(parent, themeManager);
  }


  static class StatementViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only hours and minutes, since the header already shows the day.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final AmountInfoBinding binding;
    private final ThemeManager themeManager;

    StatementViewHolder(AmountInfoBinding viewBinding, ThemeManager themeManager) {
      super(viewBinding.getRoot());
      this.binding = viewBinding;
      this.themeManager = themeManager;
    }


    public void bind(DepositStatementEntity entity) {
      binding.setTm(themeManager);
      // Applies the theme binding at once, before the text views are set directly below.
      binding.executePendingBindings();

      String dateStr;

      // A missing date shows "-" in place of the time.
      if (entity.getDate() == null) {
        dateStr = "-";
      } else {
        dateStr = timeFormat.format(entity.getDate());
      }

      binding.titleText.setText(entity.getAccountNumber());
      // Produces the time and the document number, e.g. "14:05, №123"; the 1 and 2 in the format
      // are minimum widths and pad nothing here.
      binding.amountText.setText(String.format("%1s, \u2116%2s", dateStr, entity.getDocumentNumber()));
      binding.subtitleText.setText(entity.getDetailInfo());
      // Shows the sum with two decimal places, followed by the currency.
      binding.dateText
          .setText(String.format("%1s %2s", AmountFormat.formatDecimal(entity.getSum(), 2),
              entity.getCurrency()));

    }
  }

}
