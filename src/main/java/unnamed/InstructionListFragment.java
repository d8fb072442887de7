/*
 * Lists instructions. initData first shows the rows stored by a GenericRepository, then calls
 * loadData. onDataLoaded parses the returned JSON into Instruction objects, replaces the whole
 * stored table with them and shows the new list. Each row shows the instruction text and its
 * number followed by a dash.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.valrodex.benateef.R;
import com.valrodex.payment.db.entities.Instruction;
import com.valrodex.payment.db.repositories.GenericRepository;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class InstructionListFragment extends BaseListFragment<Instruction> {

    public GenericRepository<Instruction> repository;

    @Override
    public void initData() {
        super.initData();
        loading = false;
        repository = new GenericRepository<>(Instruction.class);
        // Stored rows are displayed before loadData runs, so the list is not blank while it waits.
        setData(repository.getAll());
        loadData();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public String getQuery() {
        return "Select ID, Number,Text From Instruction";
    }

    @Override
    public BaseListAdapter createAdapter(List<Instruction> listData) {
        return new InstructionAdapter(getActivity(), getLayoutId(), listData);
    }

    @Override
    public void onDataLoaded(String json, String query) {
        Type type = new TypeToken<List<Instruction>>() {
        }.getType();
        List<Instruction> list = GsonProvider.getGson().fromJson(json, type);
        // Deleting everything before saving leaves the table holding exactly the parsed rows, so
        // rows absent from the new result are dropped.
        repository.deleteAll();
        for (Instruction instruction : list) {
            repository.save(instruction);
        }
        setData(list);
    }

    @Override
    public String getEmptyMessage() {
        return "";
    }

    public int getLayoutId() {
        return R.layout.row_instruction;
    }

    public class InstructionAdapter extends BaseListAdapter<Instruction> {
        public InstructionAdapter(@NonNull Context context, int resource, @NonNull List<Instruction> items) {
            super(context, resource, items);
        }

        @Override
        public void convert(View convertView, Instruction instruction) {
            setTextById(R.id.lblDescription, instruction.getText());
            // For example, number 3 is shown as "3-".
            setTextById(R.id.lblNumber, String.valueOf(instruction.getNumber()) + "-");
        }
    }
}
